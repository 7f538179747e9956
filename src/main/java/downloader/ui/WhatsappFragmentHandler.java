/*
 * Defines a single-method callback that is given a WhatsappFragment to act on.
 */
package downloader.ui;

import com.meta.downloader.fragments.WhatsappFragment;

public interface WhatsappFragmentHandler {
  void handle(WhatsappFragment fragment);
}
