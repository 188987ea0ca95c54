// Stand-in for the image-adjustment setters of the edit-capable uCrop fork (no registry serves it); the served
// com.yalantis:ucrop 2.2.0 holds everything else EditProfileScreen calls. They record their values in the options
// bundle, as the fork's setters do, under keys of the fork's naming; the served crop screen reads none of them.
package com.yalantis.ucrop

import com.yalantis.ucrop.UCrop.Options

private const val PREFIX = "com.yalantis.ucrop."

fun Options.setBrightnessEnabled(enabled: Boolean) = optionBundle.putBoolean(PREFIX + "BrightnessEnabled", enabled)

fun Options.setContrastEnabled(enabled: Boolean) = optionBundle.putBoolean(PREFIX + "ContrastEnabled", enabled)

fun Options.setSaturationEnabled(enabled: Boolean) = optionBundle.putBoolean(PREFIX + "SaturationEnabled", enabled)

fun Options.setSharpnessEnabled(enabled: Boolean) = optionBundle.putBoolean(PREFIX + "SharpnessEnabled", enabled)

fun Options.setActiveControlsWidgetColor(color: Int) = optionBundle.putInt(PREFIX + "UcropColorControlsWidgetActive", color)

fun Options.setToolbarTitleTextGravity(gravity: Int) = optionBundle.putInt(PREFIX + "UcropToolbarTitleTextGravity", gravity)
