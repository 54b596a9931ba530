package fwcheck;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.j_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import wifi.monitor.wifi.analyser.signal.strength.R;
import wifi.monitor.wifi.analyser.signal.strength.RouterPasswordActivity;
import wifi.monitor.wifi.analyser.signal.strength.SubNetCalculator;
import wifi.monitor.wifi.analyser.signal.strength.BaseApp.PrivacyPolicyActivity;
import wifi.monitor.wifi.analyser.signal.strength.wifianalyzer.WiFiAnalyzerMainActivity;

@RunWith(RobolectricTestRunner.class)
public class FwSanityTest {
    static int visibleChild(ViewGroup g) {
        int idx = -1;
        for (int i = 0; i < g.getChildCount(); i++) if (g.getChildAt(i).getVisibility() == View.VISIBLE) { assertEquals(-1, idx); idx = i; }
        return idx;
    }

    @Test
    public void subnetTabs() {
        ActivityController<SubNetCalculator> c = Robolectric.buildActivity(SubNetCalculator.class).setup();
        SubNetCalculator a = c.get();
        assertTrue(b0_2.v.s.q.a(j_2.STARTED));
        ViewPager vp = a.findViewById(R.id.container);
        TabLayout tabs = a.findViewById(R.id.tabs);
        System.out.println("pager children " + vp.getChildCount() + " tabs " + tabs.getTabCount() + " actionbar " + a.getActionBar());
        assertEquals(3, tabs.getTabCount());
        int first = visibleChild(vp);
        tabs.getTabAt(2).view.performClick();
        assertEquals(2, vp.getCurrentItem());
        assertEquals(3, vp.getChildCount());
        assertNotEquals(first, visibleChild(vp));
        tabs.getTabAt(1).view.performClick();
        android.widget.EditText[] parts = {a.findViewById(R.id.vlsmPartAEditText), a.findViewById(R.id.vlsmPartBEditText), a.findViewById(R.id.vlsmPartCEditText), a.findViewById(R.id.vlsmPartDEditText)};
        String[] vals = {"192", "168", "1", "0"};
        for (int i = 0; i < 4; i++) parts[i].setText(vals[i]);
        ((android.widget.EditText) a.findViewById(R.id.vlsmMaskEditText)).setText("24");
        a.findViewById(R.id.vlsmCalculateButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertNotNull(d.findViewById(R.id.subnetRows));
        d.findViewById(R.id.cancelSubnetsButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(d.isShowing());
        vp.setCurrentItem(0);
        assertEquals(0, tabs.getSelectedTabPosition());
        android.widget.Toolbar tb = a.findViewById(R.id.toolbar);
        for (int i = 0; i < tb.getChildCount(); i++) if (tb.getChildAt(i) instanceof android.widget.ImageButton) tb.getChildAt(i).performClick();
        System.out.println("finishing after up: " + a.isFinishing() + " title " + a.getActionBar().getTitle());
        final java.util.List<String> seen = new java.util.ArrayList<>();
        b0_2.v.getLifecycle().addObserver(new androidx.lifecycle.LifecycleObserver() {
            @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP)
            public void stopped() { seen.add("stop"); }
        });
        c.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(b0_2.v.s.q.a(j_2.STARTED));
        assertEquals(java.util.Arrays.asList("stop"), seen);
    }

    @Test
    public void routerRows() {
        RouterPasswordActivity a = Robolectric.buildActivity(RouterPasswordActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        rv.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 800, 1600);
        System.out.println("rows " + rv.getAdapter().getCount() + " children " + rv.getChildCount());
        assertTrue(rv.getChildCount() > 0);
    }

    @Test
    public void privacyAndAnalyzer() {
        PrivacyPolicyActivity p = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        ViewPager vp = p.findViewById(R.id.viewpager);
        TabLayout tabs = p.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("PERMISSION", tabs.getTabAt(1).text.toString());
        assertEquals(2, vp.getChildCount());
        tabs.getTabAt(1).view.performClick();
        assertEquals(1, vp.getCurrentItem());
        WiFiAnalyzerMainActivity w = Robolectric.buildActivity(WiFiAnalyzerMainActivity.class).setup().get();
        w.tabLayout.getTabAt(1).view.performClick();
        assertEquals(1, w.viewPager.getCurrentItem());
        assertNotNull(w.tabLayout.getTabAt(1).icon);
    }
}
