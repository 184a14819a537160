/*
 * Registers a backup helper so the platform's backup service saves and restores the app's default
 * shared-preferences file, filed under the key "prefs".
 */
package com.lanvono.neft.promise3;

import android.app.backup.BackupAgentHelper;
import android.app.backup.SharedPreferencesBackupHelper;
import android.content.Context;

public class AgenteBackup extends BackupAgentHelper
{
    static final String PREFS_BACKUP_KEY = "prefs";
    
    @Override
    public void onCreate() {
        try {
            final Context applicationContext = this.getApplicationContext();
            // The file name is the package name plus "_preferences"; if the package lookup throws,
            // the catch below only logs it and no helper is added, so nothing is backed up.
            final String preferencesFile = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0).packageName + "_preferences";
            this.addHelper(PREFS_BACKUP_KEY, new SharedPreferencesBackupHelper(this, preferencesFile));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
