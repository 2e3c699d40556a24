/*
 * Relays lifecycle events from a LifecycleOwner to an AppEditor: only ON_START is acted on, by
 * calling the receiver's onMoveToForeground.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppEditor_LifecycleAdapter implements GeneratedAdapter {
  /**
   * Fixed at construction; it receives every forwarded call.
   */
  public final AppEditor mReceiver;

  public AppEditor_LifecycleAdapter(AppEditor receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // Calls flagged onAny are ignored. When a logger is given, it must also approve the call.
    if (onAny) {
      return;
    }
    // Every other event, and an ON_START the logger refuses, does nothing.
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
        mReceiver.onMoveToForeground();
        return;
      }
    }
  }
}
