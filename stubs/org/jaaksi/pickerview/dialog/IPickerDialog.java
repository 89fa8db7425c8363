// Stand-in for the jaaksi pickerview library (org.jaaksi.pickerview), not served here. Written from the callers.
// Where a picker shows its view. OooO00o = onCreate (receives the picker, to host its view),
// OooO0O0 = showDialog (the callers' names).
package org.jaaksi.pickerview.dialog;

import org.jaaksi.pickerview.picker.BasePicker;

public interface IPickerDialog {
    void OooO00o(BasePicker picker);

    void OooO0O0();
}
