/*
 * A Binder subclass built from a CheckNewService that keeps no reference to it and adds no
 * methods.
 */
package unnamed;

import android.os.Binder;

import cn.ralrotra.client2022977.CheckNewService;

public final class CheckNewServiceBinder extends Binder {

    public CheckNewServiceBinder(CheckNewService checkNewService) {

    }
}
