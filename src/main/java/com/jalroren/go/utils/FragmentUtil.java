/*
 * Static helpers around FragmentManager transactions. Fragments are added or replaced with their
 * class name as the tag, and the lookups search by that same tag, so only one instance per class
 * can be found. Commits use the variants that allow state loss: they do not throw after the host
 * has saved its state, but the change may be lost on restore.
 */
package com.jalroren.go.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentUtil {

    /**
     * Hides the keyboard first, then replaces whatever is in containerId. With a null
     * addToBackStack the replace is not recorded, so Back will not undo it.
     */
    public static void replaceFragment(Activity activity, FragmentManager fm, int containerId, Fragment fragment, String addToBackStack) {
        KeyboardUtil.hideKeyboard(activity);
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(containerId, fragment, fragment.getClass().getName());
        if (addToBackStack != null)
            fragmentTransaction.addToBackStack(addToBackStack);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public static void addFragment(FragmentManager fm, int containerId, Fragment fragment, String addToBackStack) {
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.add(containerId, fragment, fragment.getClass().getName());
        if (addToBackStack != null)
            fragmentTransaction.addToBackStack(addToBackStack);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Nested fragments are looked up in the parent's child manager. The detach is committed
     * synchronously before the attach is queued, so the fragment's view is torn down and then
     * rebuilt. Nothing happens when no fragment carries the class-name tag.
     */
    public static void reAttachCurrentFragment(Fragment fragment) {
        FragmentManager fm;
        if (fragment.getParentFragment() != null) {
            fm = fragment.getParentFragment().getChildFragmentManager();
        } else {
            fm = fragment.getFragmentManager();
        }
        Fragment frg = fm.findFragmentByTag(fragment.getClass().getName());
        final FragmentTransaction ft = fm.beginTransaction();
        if (frg != null) {
            ft.detach(frg);
            ft.commitNowAllowingStateLoss();
            fm.beginTransaction().attach(frg).commitAllowingStateLoss();
        }
    }

    public static Fragment getCurrentFragment(FragmentManager fm, int containerId) {
        return fm.findFragmentById(containerId);
    }


    /**
     * True when fm holds any fragment tagged with this class's name. It does not inspect the back
     * stack entries themselves.
     */
    public static boolean isFragmentExistInBackStack(FragmentManager fm, Fragment fragment) {
        Fragment existFragment = fm.findFragmentByTag(fragment.getClass().getName());
        return (existFragment != null && existFragment.getClass().equals(fragment.getClass()));
    }

    /**
     * The remove commit is asynchronous and popBackStack is queued after it, so both run in that
     * order on the manager's next pass.
     */
    public static void removeFragmentFromBackStack(FragmentManager fm, Fragment fragment) {
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commitAllowingStateLoss();
        fm.popBackStack();
    }

    public static void popStackToNamedFragment(String stackName, FragmentManager fm) {
        try {
            // POP_BACK_STACK_INCLUSIVE also pops the named entry itself, not just the entries
            // above it. If no entry has that name, nothing is popped.
            fm.popBackStack(stackName, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (Exception e) {
            // failures are ignored
        }
    }

}
