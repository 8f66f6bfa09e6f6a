package com.example.onlydate.ihm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ListView;

import com.example.onlydate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SigninMainTest {
    @Test
    public void launcherShowsTheSexesAndLeadsToLogInAndSwipe() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();

        ListView sexes = activity.findViewById(R.id.lsvSexe);
        assertEquals(3, sexes.getAdapter().getCount());
        assertEquals("homme", sexes.getAdapter().getItem(0));
        assertEquals("femme", sexes.getAdapter().getItem(1));
        assertEquals("autre", sexes.getAdapter().getItem(2));

        activity.findViewById(R.id.btnLogInRed).performClick();
        assertEquals(LoginMain.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btnSignIn).performClick();
        assertEquals(SwipeMain.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
