/*
 * Blinks the torch from a background thread, using fields and methods on the CallActivity to hold
 * camera state. It stores the camera manager and first camera id on the activity, flips the torch
 * every 100 ms, and turns it off when the loop ends.
 */
package flashlight

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.util.Log

import com.milaren.idialer.icontactsapp.callscreen.CallActivity

class FlashThread(private val activity: CallActivity) : Thread() {
    override fun run() {
        try {
            activity.cameraManager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            activity.torchCameraId = null
            try {
                // If listing camera ids fails, the id stays null and the loop still runs.
                activity.torchCameraId = activity.cameraManager.cameraIdList?.get(0)
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }

            // Toggle the torch every 100 ms until the activity finishes or the blinker thread is interrupted
            while (!activity.isFinishing && !activity.flashBlinker!!.isInterrupted) {
                try {
                    if (!activity.isTorchOn) {
                        activity.turnOnFlash()
                    } else {
                        activity.turnOffFlash()
                    }
                } catch (e: Exception) {
                    // A failed flip is logged and blinking continues.
                    Log.e("flashing", "" + e)
                }

                // An interrupt during the sleep ends the loop at once.
                try { sleep(100) } catch (e: InterruptedException) { break }
            }

            activity.turnOffFlash()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
