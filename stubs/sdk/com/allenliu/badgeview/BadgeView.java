// Stand-in for the BadgeView library (com.allenliu.badgeview.BadgeView), which no registry serves.
// The app only declares fields of this type and never creates one.
package com.allenliu.badgeview;

import android.content.Context;
import android.view.View;

public class BadgeView extends View {

    public BadgeView(Context context) {
        super(context);
    }
}
