/*
 * Methods exposed to page JavaScript; the JavascriptInterface annotation makes each callable from
 * a WebView script, with string payloads passed as raw text.
 */
package app.bridge;

import android.webkit.JavascriptInterface;

public interface PageBridge {

    @JavascriptInterface
    public void back_button_pressed();

    @JavascriptInterface
    public void closePage();

    @JavascriptInterface
    public void handlePublishedClick(String apiEndPoint);

    @JavascriptInterface
    public void propsData(String data);

    @JavascriptInterface
    public void trackEvents(String data);
}
