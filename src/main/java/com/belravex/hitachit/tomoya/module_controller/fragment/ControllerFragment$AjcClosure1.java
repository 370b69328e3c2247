/*
 * AspectJ around-closure whose state array holds the fragment and its join point; when
 * PermissionAspect proceeds, run calls dispatchScanRequest, which runs the body of getCamera.
 */
package com.belravex.hitachit.tomoya.module_controller.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ControllerFragment$AjcClosure1 extends AroundClosure {
    public ControllerFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ControllerFragment.dispatchScanRequest((ControllerFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
