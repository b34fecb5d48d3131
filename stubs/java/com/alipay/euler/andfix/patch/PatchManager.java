// Stand-in for AndFix's PatchManager: keeps the patch files it is given (copied into the app's files/apatch dir,
// dropped when the app version changes). Applying a patch needs AndFix's native code, so loadPatch() only lists them.
package com.alipay.euler.andfix.patch;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PatchManager {
    private final Context context;
    private final List<File> patches = new ArrayList<>();
    private File patchDir;

    public PatchManager(Context context) {
        this.context = context;
    }

    public void init(String appVersion) {
        patchDir = new File(context.getFilesDir(), "apatch");
        patchDir.mkdirs();
        android.content.SharedPreferences prefs = context.getSharedPreferences("_andfix_", Context.MODE_PRIVATE);
        if (appVersion != null && !appVersion.equals(prefs.getString("version", null))) {
            File[] old = patchDir.listFiles();
            for (int i = 0; old != null && i < old.length; i++) old[i].delete();
            prefs.edit().putString("version", appVersion).apply();
        }
    }

    public void loadPatch() {
        patches.clear();
        File[] files = patchDir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) patches.add(files[i]);
    }

    public void addPatch(String path) throws IOException {
        File source = new File(path);
        // Unlike AndFix, which skips a patch whose copy already exists and applies a newly copied
        // one at once, this overwrites any existing copy and only records the file.
        File target = new File(patchDir, source.getName());
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        if (!patches.contains(target)) patches.add(target);
    }
}
