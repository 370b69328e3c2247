// Stand-in for BaseContainerAdapter's GenericUtils (com.wang.container is not served here): makes
// an item view from the binding class a subclass names as a type argument of its base class.
package com.wang.container.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class GenericUtils {

    /**
     * Walks from childClass up to baseClass and inflates, through its static
     * inflate(LayoutInflater, ViewGroup, boolean), the first ViewDataBinding type argument found.
     */
    public static View getGenericView(Context context, Class baseClass, Class childClass, ViewGroup parent) {
        for (Class c = childClass; c != null && c != baseClass; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                if (arg instanceof Class && ViewDataBinding.class.isAssignableFrom((Class) arg)) {
                    try {
                        ViewDataBinding binding = (ViewDataBinding) ((Class) arg)
                                .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                                .invoke(null, LayoutInflater.from(context), parent, false);
                        return binding.getRoot();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot inflate " + arg, e);
                    }
                }
            }
        }
        throw new IllegalArgumentException(childClass + " names no binding class");
    }
}
