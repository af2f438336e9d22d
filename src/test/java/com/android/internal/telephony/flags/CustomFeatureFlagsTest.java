/*
 * Checks the telephony CustomFeatureFlags. Each accessor asks the constructor's predicate, passing
 * the flag's full name and a getter that reads the same accessor on another instance. The test
 * also checks that the name list matches the accessors one to one and that isFlagReadOnlyOptimized
 * answers false.
 */
package com.android.internal.telephony.flags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class CustomFeatureFlagsTest {
    @Test
    public void accessorsAnswerFromPredicate() {
        // Only allow_mmtel_in_non_vops matches, so that accessor returns true and every other
        // accessor returns false.
        CustomFeatureFlags flags = new CustomFeatureFlags(
                (name, getter) -> name.equals("com.android.internal.telephony.flags.allow_mmtel_in_non_vops"));
        assertTrue(flags.allowMmtelInNonVops());
        assertFalse(flags.addRatRelatedSuggestedActionToImsRegistration());

        // getter.test(flags) calls the same accessor on flags, so this instance copies its
        // answers.
        CustomFeatureFlags delegating = new CustomFeatureFlags(
                (name, getter) -> getter.test(flags));
        assertTrue(delegating.allowMmtelInNonVops());
        assertFalse(delegating.addRatRelatedSuggestedActionToImsRegistration());
    }

    @Test
    public void flagNamesMatchAccessors() throws Exception {
        // The getter handed on with each name must read the same flag on the other instance.
        List<String> passed = new ArrayList<>();
        List<String> echoed = new ArrayList<>();
        CustomFeatureFlags echo = new CustomFeatureFlags(
                (name, getter) -> {
                    echoed.add(name);
                    return false;
                });
        CustomFeatureFlags flags = new CustomFeatureFlags(
                (name, getter) -> {
                    passed.add(name);
                    return getter.test(echo);
                });
        // getMethods lists the interface's public methods, and invoking each one on flags adds its
        // name to passed and, through echo, to echoed.
        Method[] accessors = FeatureFlags.class.getMethods();
        for (Method accessor : accessors) {
            accessor.invoke(flags);
        }
        assertEquals(passed, echoed);
        assertEquals(accessors.length, new HashSet<>(passed).size());
        // getFlagNames must hold one name per accessor, and the same names that the accessors
        // passed.
        assertEquals(accessors.length, flags.getFlagNames().size());
        assertEquals(new HashSet<>(passed), new HashSet<>(flags.getFlagNames()));
    }

    @Test
    public void readOnlyOptimizedIsFalseWithoutShrinker() {
        // Though the predicate answers true for every flag, the check expects false for a real
        // name, an unknown name and null.
        CustomFeatureFlags flags = new CustomFeatureFlags((name, getter) -> true);
        assertFalse(flags.isFlagReadOnlyOptimized("com.android.internal.telephony.flags.do_not_override_precise_label"));
        assertFalse(flags.isFlagReadOnlyOptimized("com.android.internal.telephony.flags.no_such_flag"));
        assertFalse(flags.isFlagReadOnlyOptimized(null));
    }
}
