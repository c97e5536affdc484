/*
 * Captures seventeen objects and three ints, starting with a compose UI modifier and the map view.
 * Each invoke passes them, plus its two arguments, to CampusMapContent.invokeMapToolbar and
 * returns that result. Unlike the other two invokers, it holds no navigation listener or download
 * callbacks, and it carries five action callbacks.
 */
package app.map;

import E5.a_2;
import E5.l_2;
import E5.p_2;

import androidx.compose.ui.e_2;

import c0.E1_2;

import com.sytenix.mapping.view.MapView;

/** Holds the captured arguments of the map toolbar and calls it again with the composer and flags. */
public final class MapToolbarInvoker implements p_2 {
    /**
     * This leads the forwarded argument list, ahead of mapView.
     */
    public final e_2 modifier;
    public final a_2 actionCallback1;
    public final a_2 actionCallback2;
    public final a_2 actionCallback3;
    public final a_2 actionCallback4;
    public final a_2 actionCallback5;
    public final E1_2 state1;
    public final E1_2 state2;
    public final E1_2 state3;
    public final E1_2 state4;
    public final l_2 function1;
    public final E1_2 state5;
    public final E1_2 state6;
    public final E1_2 state7;
    public final E1_2 state8;
    public final E1_2 state9;
    public final MapView mapView;
    /**
     * The three ints follow actionCallback5 in the forwarded call and are not read anywhere else
     * in this class.
     */
    public final int intParam1;
    public final int intParam2;
    public final int intParam3;

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        MapView mapView3 = this.mapView;
        // The order here matches the constructor parameters exactly. A mismatch between the two
        // would be checked only by type, so swapping two same-typed values such as two states
        // would compile but pass them to the wrong parameters.
        return CampusMapContent.invokeMapToolbar(this.modifier, mapView3, this.state1, this.state2, this.state3, this.state4, this.function1, this.actionCallback1, this.actionCallback2, this.state5, this.state6, this.state7, this.state8, this.state9, this.actionCallback3, this.actionCallback4, this.actionCallback5, this.intParam1, this.intParam2, this.intParam3, (c0.l_2) arg0, (Integer) arg1);
    }

    /**
     * Stores the parameters unchanged; nothing is checked or copied.
     */
    public MapToolbarInvoker(e_2 modifier, MapView mapView2, E1_2 state1, E1_2 state2, E1_2 state3, E1_2 state4, l_2 function1, a_2 actionCallback1, a_2 actionCallback2, E1_2 state5, E1_2 state6, E1_2 state7, E1_2 state8, E1_2 state9, a_2 actionCallback3, a_2 actionCallback4, a_2 actionCallback5, int intParam1, int intParam2, int intParam3) {
        this.modifier = modifier;
        this.mapView = mapView2;
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
        this.function1 = function1;
        this.actionCallback1 = actionCallback1;
        this.actionCallback2 = actionCallback2;
        this.state5 = state5;
        this.state6 = state6;
        this.state7 = state7;
        this.state8 = state8;
        this.state9 = state9;
        this.actionCallback3 = actionCallback3;
        this.actionCallback4 = actionCallback4;
        this.actionCallback5 = actionCallback5;
        this.intParam1 = intParam1;
        this.intParam2 = intParam2;
        this.intParam3 = intParam3;
    }
}
