/*
 * Checks that the backup agent named in the manifest covers the app's default preferences. Once
 * attached and created, it must hold a "prefs" helper whose only group is the default preferences
 * file. A slot saved through Plegarias must then be readable from that file by name.
 */
package com.lanvono.neft.promise3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupHelper;
import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AgenteBackupTest {
    @Test
    public void theManifestsAgentBacksUpTheDefaultPreferences() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // The class comes from the manifest's backupAgentName and is built by reflection, so the
        // test follows whatever agent the manifest declares. Its helpers are read only after
        // attach and onCreate have run.
        BackupAgentHelper agent = (BackupAgentHelper) Class.forName(application.getApplicationInfo().backupAgentName)
                .getDeclaredConstructor().newInstance();
        agent.attach(application);
        agent.onCreate();

        Map<String, BackupHelper> helpers = ReflectionHelpers.getField(agent.getDispatcher(), "mHelpers");
        // The default preferences file is the package name plus "_preferences". The helper's group
        // array must hold exactly that one name.
        String file = application.getPackageName() + "_preferences";
        assertArrayEquals(new String[] {file}, ReflectionHelpers.getField(helpers.get("prefs"), "mPrefGroups"));

        new Plegarias(4, PreferenceManager.getDefaultSharedPreferences(application)).guardar("Paz", "Por el mundo");
        // Reading through getSharedPreferences by file name proves that the default preferences
        // and the backed-up file are one store. Slot 4's title lives under "Plegaria4T".
        assertEquals("Paz", application.getSharedPreferences(file, Context.MODE_PRIVATE).getString("Plegaria4T", null));
    }
}
