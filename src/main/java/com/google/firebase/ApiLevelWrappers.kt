/*
 * Forwards calls to single Android platform and Material component methods so they can be reached
 * through plain static calls. Every method takes its target view or values as arguments and passes
 * them straight through in the same order. No method keeps state, so calls can come in any order.
 * @JvmStatic lets Java callers call them on the class without going through INSTANCE.
 */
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
     * Builds a new ResourcesLoader on each call, so every caller gets its own instance.
     */
    @JvmStatic
    fun createResourcesLoader() = ResourcesLoader()

    /**
     * The platform call returns null while the view is not attached to a window.
     */
    @JvmStatic
    fun getRootWindowInsets(view: android.view.View): WindowInsets? {
        return view.getRootWindowInsets()
    }

    @JvmStatic
    fun getAutofillId(view: TextInputLayout): AutofillId? {
        return view.getAutofillId()
    }

    /**
     * Only creates the exception and does not throw it; the caller decides whether to throw.
     */
    @JvmStatic
    fun createUninitializedPropertyMapException() = InspectionCompanion.UninitializedPropertyMapException()

    @JvmStatic
    fun doNothing() {}

    @JvmStatic
    fun setBottomAppBarAmbientShadowColor(view: BottomAppBar, color: Int) {
        return view.setOutlineAmbientShadowColor(color)
    }

    @JvmStatic
    fun setDefaultFocusHighlightEnabled(view: NavigationBarItemView, enabled: Boolean) {
        return view.setDefaultFocusHighlightEnabled(enabled)
    }

    /**
     * The four offsets reach the view unchanged, in left, top, right, bottom order.
     */
    @JvmStatic
    fun setHandwritingBoundsOffsets(view: SearchBar, left: Float, top: Float, right: Float, bottom: Float) {
        return view.setHandwritingBoundsOffsets(left, top, right, bottom)
    }

    @JvmStatic
    fun setHandwritingDelegatorCallback(view: SearchBar, callback: Runnable?) {
        return view.setHandwritingDelegatorCallback(callback)
    }

    /**
     * A null structure and the flags value are passed on as given, with no checks here.
     */
    @JvmStatic
    fun provideAutofillStructure(view: TextInputLayout, structure: ViewStructure?, flags: Int) {
        return view.onProvideAutofillStructure(structure, flags)
    }

    @JvmStatic
    fun setBottomAppBarSpotShadowColor(view: BottomAppBar, color: Int) {
        return view.setOutlineSpotShadowColor(color)
    }

    @JvmStatic
    fun provideAutofillVirtualStructure(view: TextInputLayout, structure: ViewStructure?, flags: Int) {
        return view.onProvideAutofillVirtualStructure(structure, flags)
    }
}
