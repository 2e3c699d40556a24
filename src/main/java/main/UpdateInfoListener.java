/*
 * Registered as the success listener of the update check. Only an available update that allows the
 * immediate type goes on; anything else is ignored. The flow is started through the home screen's
 * uiManager with the activity as host.
 */
package main;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.Getphoto;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Gets the update info that the home screen's update check hands on success. When an immediate
 * update is available it starts the update flow with request 17326, whose result Getphoto
 * answers in onActivityResult.
 */
public class UpdateInfoListener implements OnSuccessListener<AppUpdateInfo> {
    public final Getphoto activity;

    public UpdateInfoListener(Getphoto activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                // If the intent cannot be sent, the error is only printed and the home screen
                // stays as it is.
                activity.uiManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, 17326);
            } catch (android.content.IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
