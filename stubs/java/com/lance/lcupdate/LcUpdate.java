// Stand-in for LcUpdate: Builder.build() shows an update dialog with the title, version name, release date, size and
// notes; its update button opens the download address (ACTION_VIEW). A forced update has no cancel button and
// cannot be dismissed.
package com.lance.lcupdate;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class LcUpdate {
    public static class Builder {
        private final Context context;
        private String appName, releaseTime, size, updateDesc, url, versionName, title;
        private boolean forceUpdate;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder AppName(String appName) { this.appName = appName; return this; }

        public Builder AppReleaseTime(String releaseTime) { this.releaseTime = releaseTime; return this; }

        public Builder AppSize(String size) { this.size = size; return this; }

        public Builder AppUpdateDesc(String updateDesc) { this.updateDesc = updateDesc; return this; }

        public Builder AppUrl(String url) { this.url = url; return this; }

        public Builder AppVersionName(String versionName) { this.versionName = versionName; return this; }

        public Builder isForceUpdate(boolean forceUpdate) { this.forceUpdate = forceUpdate; return this; }

        public Builder Title(String title) { this.title = title; return this; }

        public void build() {
            String message = "版本：" + versionName + "\n发布时间：" + releaseTime + "\n大小：" + size + "\n\n" + updateDesc;
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(!forceUpdate)
                    .setPositiveButton("立即更新", null);
            if (!forceUpdate) builder.setNegativeButton("以后再说", null);
            final AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(!forceUpdate);
            dialog.show();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    if (!forceUpdate) dialog.dismiss();
                }
            });
        }
    }
}
