package com.norrevex.tasbihwithazkar.lite.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norrevex.tasbihwithazkar.lite.R;
import com.norrevex.tasbihwithazkar.lite.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SocialMediaActivityTest {

    @Before
    public void setUp() {
        TestSupport.startApp();
    }

    /** Starts the screen and returns the view of its first tab's page. */
    private View firstPage() {
        SocialMediaActivity activity = Robolectric.buildActivity(SocialMediaActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Developer", tabs.getTabAt(0).getText().toString());
        return ((ViewPager) activity.findViewById(R.id.viewpager)).getChildAt(0);
    }

    @Test
    public void firstTabLoadsTheDeveloperPage() {
        WebView webView = firstPage().findViewById(R.id.webView);
        assertEquals("https://play.google.com/store/apps/dev?id=4994628088096414298",
                shadowOf(webView).getLastLoadedUrl());
    }

    /** A link on the page opens in the same view, unless it is not a web address. */
    @Test
    public void linksOpenInThePageOnlyForWebAddresses() {
        WebView webView = firstPage().findViewById(R.id.webView);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://example.com/app"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:developer@example.com"));
        assertEquals("https://example.com/app", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void offlineShowsTheNoConnectionPageInstead() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);

        View page = firstPage();
        WebView webView = page.findViewById(R.id.webView);
        assertNull(shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getLastLoadData().data.contains("No Internet Connection!"));
        assertEquals(View.GONE, page.findViewById(R.id.progressBarWebView).getVisibility());
    }
}
