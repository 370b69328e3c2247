package com.belravex.hitachit.tomoya.library_aop.aoppermission.permission;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * Around every method marked @Permission (woven at build time, pom.xml): the method runs only once
 * its activity, or its fragment's activity, holds the permissions; PermissionUtil asks for them.
 */
@Aspect
public class PermissionAspect {

    private static final PermissionAspect INSTANCE = new PermissionAspect();

    /**
     * The one instance the woven code calls; declaring it here lets javac compile callers that
     * name it, and the weaver then uses it instead of adding its own.
     */
    public static PermissionAspect aspectOf() {
        return INSTANCE;
    }

    @Around("execution(@com.belravex.hitachit.tomoya.library_aop.aoppermission.permission.Permission * *(..))")
    public Object aroundJoinPoint(final ProceedingJoinPoint joinPoint) {
        Permission permission = ((MethodSignature) joinPoint.getSignature()).getMethod().getAnnotation(Permission.class);
        Object target = joinPoint.getThis();
        // A Fragment target must be attached, or requireActivity throws. Any other target must be
        // a FragmentActivity, or the cast throws.
        FragmentActivity activity = target instanceof Fragment ? ((Fragment) target).requireActivity() : (FragmentActivity) target;
        PermissionUtil.request(activity, permission, new Runnable() {
            @Override
            public void run() {
                try {
                    joinPoint.proceed();
                } catch (Throwable e) {
                    // proceed declares Throwable, so the error is rethrown wrapped to fit
                    // Runnable.
                    throw new RuntimeException(e);
                }
            }
        });
        // The caller always gets null here. When the method runs later, after a grant, its return
        // value goes nowhere.
        return null;
    }
}
