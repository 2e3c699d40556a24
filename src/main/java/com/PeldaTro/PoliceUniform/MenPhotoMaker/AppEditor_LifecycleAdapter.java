package com.PeldaTro.PoliceUniform.MenPhotoMaker;

/**
 * Forwards lifecycle events to AppEditor; only a plain ON_START reaches it.
 */
public class AppEditor_LifecycleAdapter implements androidx.lifecycle.d_2 {
  public final AppEditor mReceiver;

  public AppEditor_LifecycleAdapter(AppEditor receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public final void a(androidx.lifecycle.f_2.b_2 event, boolean onAny, androidx.lifecycle.o owner) {
    boolean hasLogger = owner != null;
    // Calls flagged onAny are ignored. When an owner is given, owner.b() must also return true.
    if (onAny) {
      return;
    }
    if (event == androidx.lifecycle.f_2.b_2.ON_START) {
      if (!hasLogger || owner.b()) {
        mReceiver.onMoveToForeground();
        return;
      }
    }
  }
}
