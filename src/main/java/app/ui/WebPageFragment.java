/*
 * Shows a web page in a WebView, taking its URL from the TripleRecord passed in the fragment
 * arguments. onCreateView inflates the layout, reads that record and calls loadPage. loadPage
 * configures and loads the WebView only when OfflineNotifier.alertIfOffline returns true;
 * otherwise it hides the progress bar and shows a short HTML message. The inner WebPageClient
 * keeps link navigation inside this WebView and hides the progress bar when a page finishes.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.URLUtil;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import app.model.TripleRecord;

import com.norrevex.tasbihwithazkar.lite.R;
import com.norrevex.tasbihwithazkar.lite.components.OfflineNotifier;

public class WebPageFragment extends Fragment {

    private static final String TAG = WebPageFragment.class.getSimpleName();

    private WebView webView;
    private TripleRecord socialMediaModel;
    private ProgressBar progressBar;


    private void loadPage(String url) {
        // Settings and clients are applied only on this branch, so the offline message is rendered
        // with the WebView's defaults.
        if (OfflineNotifier.alertIfOffline(getActivity(), false, false)) {
            //Set the Web Client
            webView.setWebViewClient(new WebPageClient());
            webView.setWebChromeClient(new WebChromeClient());

            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setPluginState(WebSettings.PluginState.ON);
            settings.setBuiltInZoomControls(true);
            settings.setSupportZoom(true);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setLoadsImagesAutomatically(true);
            settings.setAllowFileAccess(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setDomStorageEnabled(true);


            // Each call replaces the previous user agent, so only the last of these three strings
            // is sent.
            settings.setUserAgentString("en");
            settings.setUserAgentString("Mozilla/5.0 (Linux; U; Android 2.0; en-us; Droid Build/ESD20) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17");
            settings.setUserAgentString("Linux; Android 4.4; Nexus 5 Build/BuildID) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/30.0.0.0 Mobile Safari/537.36");
            // Clears the data WebStorage manages before each load, so data stored by earlier pages
            // is removed whenever this fragment loads one.
            WebStorage.getInstance().deleteAllData();
            webView.loadUrl(url);
        } else {
            // WebPageClient is not attached on this branch, so its onPageFinished cannot hide the
            // bar; it is hidden here instead.
            if (progressBar != null) {
                if (progressBar.getVisibility() != View.GONE) {
                    progressBar.setVisibility(View.GONE);
                }
            }
            webView.loadData("<html><h1>404 Not Found</h1>\n<p>No Internet Connection!</p></html>", "text/html", null);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_web_page, container, false);

        // Both views must exist in fragment_web_page; progressBar is null-checked before each use,
        // but webView is not.
        webView = root.findViewById(R.id.webView);
        progressBar = root.findViewById(R.id.progressBarWebView);

        Bundle args = getArguments();
        // The fragment's arguments must hold a TripleRecord under this key. Its url is the page
        // to open.
        socialMediaModel = (TripleRecord) args.getSerializable("arg_social_media_model");

        // loadPage runs each time the view is created, so recreating the view reloads the page and
        // clears web storage again.
        final String url = socialMediaModel.getUrl();
        loadPage(url);

        return root;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private class WebPageClient extends WebViewClient {

        /**
         * Returning true keeps every link in this WebView; a link that is not http or https is not
         * opened. The progress bar stays visible until onPageFinished hides it.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!URLUtil.isNetworkUrl(url)) {
                return true;
            }
            //All web pages are loaded in this webview only
            view.loadUrl(url);
            if (progressBar != null) {
                if (progressBar.getVisibility() != View.VISIBLE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            return true;
        }

        /**
         * Hides the bar after every finished load, including pages opened from links through
         * shouldOverrideUrlLoading.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            if (progressBar != null) {
                if (progressBar.getVisibility() != View.GONE) {
                    progressBar.setVisibility(View.GONE);
                }
            }

        }
    }


}
