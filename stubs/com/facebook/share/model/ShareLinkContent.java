// Stand-in for the Facebook SDK's ShareLinkContent: a link to share, with its image, title and description.
package com.facebook.share.model;

import android.net.Uri;

public class ShareLinkContent {
    public Uri contentUrl;
    public Uri imageUrl;
    public String contentTitle;
    public String contentDescription;

    public static class Builder {
        private final ShareLinkContent content = new ShareLinkContent();

        public Builder setContentUrl(Uri contentUrl) {
            content.contentUrl = contentUrl;
            return this;
        }

        public Builder setImageUrl(Uri imageUrl) {
            content.imageUrl = imageUrl;
            return this;
        }

        public Builder setContentTitle(String contentTitle) {
            content.contentTitle = contentTitle;
            return this;
        }

        public Builder setContentDescription(String contentDescription) {
            content.contentDescription = contentDescription;
            return this;
        }

        /**
         * Returns the same mutable instance on each call, unlike the SDK, whose build makes a new
         * object.
         */
        public ShareLinkContent build() {
            return content;
        }
    }
}
