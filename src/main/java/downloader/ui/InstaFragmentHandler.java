/*
 * Defines a single-method callback that is given an InstaFragment to act on.
 */
package downloader.ui;

import com.meta.downloader.fragments.InstaFragment;

public interface InstaFragmentHandler {
  void handle(InstaFragment fragment);
}
