/*
 * A provider that makes a new ModalRenderer on each get() call, taking the display config, the
 * layout inflater and the message from its three providers. The result is typed as Object because
 * the class implements the raw Provider type, so callers must cast it.
 */
package app.modal;

import android.view.LayoutInflater;

import config.DisplayConfig;
import javax.inject.Provider;
import model.InAppMessage;

/** Factory class for the Modal renderer */
public final class ModalRendererFactory implements Provider {

  public final Provider<DisplayConfig> configProvider;
  public final Provider<LayoutInflater> inflaterProvider;
  public final Provider<InAppMessage> modelProvider;


  public ModalRendererFactory(
          Provider<DisplayConfig> configProvider,
          Provider<LayoutInflater> inflaterProvider,
          Provider<InAppMessage> modelProvider) {
    this.configProvider = configProvider;
    this.inflaterProvider = inflaterProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public final Object get() {
    // Each provider is asked once per call, so every renderer gets whatever its providers return
    // at that moment.
    DisplayConfig config = this.configProvider.get();
    LayoutInflater inflater = this.inflaterProvider.get();
    InAppMessage message = this.modelProvider.get();
    return
            new ModalRenderer(config, inflater, message);
  }
}
