/*
 * Captures twenty objects and two ints once at construction, then on every two-argument invoke
 * hands all of them to CampusMapContent.invokeMapContent and returns its result. The two call
 * arguments are appended after the captured values. Nothing is computed or cached here; the fields
 * are only read.
 */
package app.map;

import E5.a_2;
import E5.l_2;
import E5.p_2;

import app.campus.NavigationListener;

import c0.E1_2;

import com.sytenix.mapping.view.MapView;

import download.DownloadCallbacks;

/** Holds the captured arguments of the map content and calls it again with the composer and flags. */
public final class MapContentInvoker implements p_2 {
    /**
     * Every field is final and written only by the constructor, so repeated invoke calls forward
     * the same references each time.
     */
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
     * The two ints go through unchanged, after all the captured objects and before the two call
     * arguments.
     */
    public final int intParam1;
    public final int intParam2;

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        com.sytenix.mapping.view.MapView mapView3 = this.mapView;
        // The argument order follows the constructor's parameter order, not the field declaration
        // order. To add, drop or reorder a captured value, the constructor, this call and the
        // invokeMapContent signature must change together.
        return CampusMapContent.invokeMapContent(this.state1, this.state2, mapView3, this.state3, this.state4, this.state5, this.state6, this.function1, this.actionCallback1, this.actionCallback2, this.navigationListener, this.state7, this.state8, this.state9, this.state10, this.actionCallback3, this.state11, this.downloadCallbacks, this.state12, this.actionCallback4, this.intParam1, this.intParam2, (c0.l_2) arg0, (Integer) arg1);
    }

    /**
     * Each parameter is stored as given, with no null checks or copying, so a null is only seen
     * later by invokeMapContent.
     */
    public MapContentInvoker(E1_2 state1, E1_2 state2, MapView mapView2, E1_2 state3, E1_2 state4, E1_2 state5, E1_2 state6, l_2 function1, a_2 actionCallback1, a_2 actionCallback2, NavigationListener navigationListener, E1_2 state7, E1_2 state8, E1_2 state9, E1_2 state10, a_2 actionCallback3, E1_2 state11, DownloadCallbacks downloadCallbacks, E1_2 state12, a_2 actionCallback4, int intParam1, int intParam2) {
        this.state1 = state1;
        this.state2 = state2;
        this.mapView = mapView2;
        this.state3 = state3;
        this.state4 = state4;
        this.state5 = state5;
        this.state6 = state6;
        this.function1 = function1;
        this.actionCallback1 = actionCallback1;
        this.actionCallback2 = actionCallback2;
        this.navigationListener = navigationListener;
        this.state7 = state7;
        this.state8 = state8;
        this.state9 = state9;
        this.state10 = state10;
        this.actionCallback3 = actionCallback3;
        this.state11 = state11;
        this.downloadCallbacks = downloadCallbacks;
        this.state12 = state12;
        this.actionCallback4 = actionCallback4;
        this.intParam1 = intParam1;
        this.intParam2 = intParam2;
    }
}
