/*
 * Receives the device posture and its angles from OrientationProvider. Level implements it and
 * passes each reading on to the LevelView; the calibration callbacks report a reset or a save.
 */
package com.quadevel.prayertimes.allah.level.orientation;

public interface OrientationListener {

    /** pitch, roll and balance are in degrees; see OrientationProvider for their meaning. */
    void onOrientationChanged(Orientation orientation, float pitch, float roll, float balance);

    void onCalibrationReset(boolean success);

    void onCalibrationSaved(boolean success);
}
