package com.google.firebase

import android.content.res.loader.ResourcesLoader
import android.view.ViewStructure
import android.view.WindowInsets
import android.view.autofill.AutofillId
import android.view.inspector.InspectionCompanion
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.search.SearchBar
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.textfield.TextInputLayout

// Static wrappers around platform calls that need newer API levels.
object ApiLevelWrappers {
    /**
     * Creating a ResourcesLoader needs API 30. Nothing here checks the SDK level, so callers must
     * gate every wrapper themselves.
     */
    @JvmStatic
    fun createResourcesLoader() = ResourcesLoader()

    @JvmStatic
    fun getRootWindowInsets(targetParam: android.view.View): WindowInsets? {
        // Returns null while the view is detached from a window.
        return targetParam.getRootWindowInsets()
    }

    @JvmStatic
    fun getAutofillId(targetParam: TextInputLayout): AutofillId? {
        return targetParam.getAutofillId()
    }

    /**
     * This only builds the exception; the caller decides whether to throw it.
     */
    @JvmStatic
    fun createUninitializedPropertyMapException() = InspectionCompanion.UninitializedPropertyMapException()

    @JvmStatic
    fun doNothing() {}

    @JvmStatic
    fun setBottomAppBarAmbientShadowColor(targetParam: BottomAppBar, arg0Param: Int) {
        // Shadow colors need API 28 and show only when the view casts an elevation shadow.
        return targetParam.setOutlineAmbientShadowColor(arg0Param)
    }

    @JvmStatic
    fun setDefaultFocusHighlightEnabled(targetParam: NavigationBarItemView, valueParam: Boolean) {
        return targetParam.setDefaultFocusHighlightEnabled(valueParam)
    }

    @JvmStatic
    fun setHandwritingBoundsOffsets(targetParam: SearchBar, arg0Param: Float, arg1Param: Float, arg2Param: Float, arg3Param: Float) {
        // The offsets extend the handwriting area in left, top, right, bottom order. This needs
        // API 34.
        return targetParam.setHandwritingBoundsOffsets(arg0Param, arg1Param, arg2Param, arg3Param)
    }

    @JvmStatic
    fun setHandwritingDelegatorCallback(targetParam: SearchBar, runnableParam: Runnable?) {
        // A null runnable clears the delegator callback.
        return targetParam.setHandwritingDelegatorCallback(runnableParam)
    }

    @JvmStatic
    fun provideAutofillStructure(targetParam: TextInputLayout, arg0Param: ViewStructure?, arg1Param: Int) {
        return targetParam.onProvideAutofillStructure(arg0Param, arg1Param)
    }

    @JvmStatic
    fun setBottomAppBarSpotShadowColor(targetParam: BottomAppBar, arg0Param: Int) {
        return targetParam.setOutlineSpotShadowColor(arg0Param)
    }

    @JvmStatic
    fun provideAutofillVirtualStructure(targetParam: TextInputLayout, arg0Param: ViewStructure?, arg1Param: Int) {
        return targetParam.onProvideAutofillVirtualStructure(arg0Param, arg1Param)
    }
}
