/*
 * Captures twenty-one objects, one boolean and three ints at construction, then forwards them with
 * the two invoke arguments to CampusMapContent.invokeMapOverlay and returns whatever that returns.
 * The invoker has the same shape as the map content invoker. The difference is that mapView leads
 * the forwarded call, and there is an extra boolean and a third int.
 */
package app.map;

import E5.a_2;
import E5.l_2;
import E5.p_2;

import app.campus.NavigationListener;

import c0.E1_2;

import com.sytenix.mapping.view.MapView;

import download.DownloadCallbacks;

/** Holds the captured arguments of the map overlay and calls it again with the composer and flags. */
public final class MapOverlayInvoker implements p_2 {
    /**
     * The only boolean captured. In the forwarded call it sits between state9 and state10, so
     * moving it shifts every later positional argument.
     */
    public final boolean flag;
    public final DownloadCallbacks downloadCallbacks;
    public final a_2 actionCallback1;
    public final a_2 actionCallback2;
    public final a_2 actionCallback3;
    public final a_2 actionCallback4;
    public final E1_2 state1;
    public final E1_2 state2;
    public final E1_2 state3;
    public final E1_2 state4;
    public final l_2 function1;
    public final NavigationListener navigationListener;
    public final E1_2 state5;
    public final E1_2 state6;
    public final E1_2 state7;
    public final E1_2 state8;
    public final E1_2 state9;
    public final E1_2 state10;
    public final E1_2 state11;
    public final E1_2 state12;
    public final MapView mapView;
    /**
     * The three ints are forwarded as-is, after actionCallback4 and before the composer-side call
     * arguments.
     */
    public final int intParam1;
    public final int intParam2;
    public final int intParam3;

    /**
     * Calling invoke again with new arguments reuses the captured values; only arg0 and arg1 vary
     * per call.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // mapView is read into a local first and then passed as the leading argument. The result
        // is the same as passing the field directly.
        com.sytenix.mapping.view.MapView mapView4 = this.mapView;
        // Casts arg0 to c0.l_2 and arg1 to Integer. A wrong type throws ClassCastException here,
        // and invokeMapOverlay never runs. The positional order mirrors the constructor, so both
        // must be kept in step with the target method when the list changes.
        return CampusMapContent.invokeMapOverlay(mapView4, this.state1, this.state2, this.state3, this.state4, this.function1, this.actionCallback1, this.actionCallback2, this.navigationListener, this.state5, this.state6, this.state7, this.state8, this.state9, this.flag, this.state10, this.state11, this.downloadCallbacks, this.state12, this.actionCallback3, this.actionCallback4, this.intParam1, this.intParam2, this.intParam3, (c0.l_2) arg0, (Integer) arg1);
    }

    /**
     * Plain field assignment in constructor order, with no validation. Nulls or any flag and int
     * values are kept exactly as passed.
     */
    public MapOverlayInvoker(MapView mapView3, E1_2 state1, E1_2 state2, E1_2 state3, E1_2 state4, l_2 function1, a_2 actionCallback1, a_2 actionCallback2, NavigationListener navigationListener, E1_2 state5, E1_2 state6, E1_2 state7, E1_2 state8, E1_2 state9, boolean flag, E1_2 state10, E1_2 state11, DownloadCallbacks downloadCallbacks, E1_2 state12, a_2 actionCallback3, a_2 actionCallback4, int intParam1, int intParam2, int intParam3) {
        this.mapView = mapView3;
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
        this.function1 = function1;
        this.actionCallback1 = actionCallback1;
        this.actionCallback2 = actionCallback2;
        this.navigationListener = navigationListener;
        this.state5 = state5;
        this.state6 = state6;
        this.state7 = state7;
        this.state8 = state8;
        this.state9 = state9;
        this.flag = flag;
        this.state10 = state10;
        this.state11 = state11;
        this.downloadCallbacks = downloadCallbacks;
        this.state12 = state12;
        this.actionCallback3 = actionCallback3;
        this.actionCallback4 = actionCallback4;
        this.intParam1 = intParam1;
        this.intParam2 = intParam2;
        this.intParam3 = intParam3;
    }
}
