/*
 * Resource client that drives the progress bar from load progress and starts a JSInjector whenever
 * a loading URL contains either initial-resources marker. The injector adds the wrapper script
 * once its fetch finishes. The bar stays visible while progress is below 100 and is hidden at 100
 * or when a load finishes.
 */
package com.bralevo.wpl.wplwrapper;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import org.xwalk.core.XWalkResourceClient;
import org.xwalk.core.XWalkView;

public class WebResourceClient extends XWalkResourceClient {

  private Context appContext;
  private ProgressBar progressBar;

  public WebResourceClient(XWalkView view, Context context, ProgressBar progressBar) {
    super(view);
    appContext = context;
    this.progressBar = progressBar;
  }

  @Override
  public void onLoadStarted(XWalkView view, String url) {
    super.onLoadStarted(view, url);
    // Each matching start creates a new injector; the script's element id check keeps the page
    // from getting a second copy.
    if (url.contains("/initialResources/") ||
      url.contains("p_p_resource_id=getInitialResources")) {
      new JSInjector(appContext, view).execute();
    }
  }

  @Override
  public void onProgressChanged(XWalkView view, int progressInPercent) {
    super.onProgressChanged(view, progressInPercent);
    progressBar.setProgress(progressInPercent);
    if (progressInPercent == 100) {
      progressBar.setVisibility(View.GONE);
    } else {
      progressBar.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onLoadFinished(XWalkView view, String url) {
    super.onLoadFinished(view, url);
    progressBar.setVisibility(View.GONE);
  }

}
