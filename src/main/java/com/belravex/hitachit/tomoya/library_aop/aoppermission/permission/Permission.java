package com.belravex.hitachit.tomoya.library_aop.aoppermission.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method of an activity or fragment that may run only once permissions are granted;
 * PermissionAspect, woven in at build time, asks for them first. rationales[i] and rejects[i] are
 * the request codes that PermissionUtil's callback gets when permissions[i] is turned down.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Permission {

    /**
     * rationales and rejects need at least as many entries as permissions. A shorter array throws
     * when the permission at a missing index is turned down.
     */
    String[] permissions();

    /** Passed to shouldShowRational when the permission is turned down but may be asked again. */
    int[] rationales();

    /** Passed to onPermissionReject when the permission is turned down for good. */
    int[] rejects();
}
