// Stand-in for the Facebook SDK's ShareDialog: opens the stand-in share screen for result, with the link content.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    public static final int REQUEST_CODE = 64207;

    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * True only for link content here; the SDK checks its available share modes for each content
     * type.
     */
    public static boolean canShow(Class<?> contentType) {
        return contentType == ShareLinkContent.class;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        callbackManager.register(REQUEST_CODE, callback, data -> new Sharer.Result());
    }

    public void show(ShareLinkContent content) {
        Intent intent = new Intent(activity, FacebookActivity.class)
                .putExtra("link", content.contentUrl)
                .putExtra("image", content.imageUrl)
                .putExtra("title", content.contentTitle)
                .putExtra("description", content.contentDescription);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
