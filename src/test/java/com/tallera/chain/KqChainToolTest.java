/*
 * Exercises the chain sorter without Spring: helpers build steps and one-type chains, sort them,
 * and read back step names to check after and before constraints, missing targets, case and
 * separate types.
 */
package com.tallera.chain;

import static org.assertj.core.api.Assertions.assertThat;

import com.tallera.chain.model.ChainList;
import com.tallera.chain.model.ChainModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class KqChainToolTest {
    private final KqChainTool kqChainTool = new KqChainTool();

    private static ChainModel step(String name, String before, String after) {
        ChainModel cm = new ChainModel();
        cm.setName(name);
        cm.setBefore(before);
        cm.setAfter(after);
        return cm;
    }

    private static ChainList chain(String type, ChainModel... steps) {
        ChainList c = new ChainList();
        c.setName(type);
        c.setChains(new ArrayList<>(List.of(steps)));
        return c;
    }

    /**
     * Wraps the steps in a single chain of type "t", sorts it, and returns the names from the
     * first resulting chain.
     */
    private List<String> sorted(ChainModel... steps) {
        return names(kqChainTool.sort(List.of(chain("t", steps))).get(0));
    }

    private static List<String> names(ChainList c) {
        return c.getChains().stream().map(ChainModel::getName).toList();
    }

    @Test
    void keepsUnconstrainedStepsAndPlacesAfterAndBefore() {
        assertThat(sorted(step("a", "", ""), step("b", "", ""), step("c", "", ""))).containsExactly("a", "b", "c");
        // a after c moves a behind c, giving b, c, a.
        assertThat(sorted(step("a", "", "c"), step("b", "", ""), step("c", "", ""))).containsExactly("b", "c", "a");
        assertThat(sorted(step("a", "", ""), step("b", "", ""), step("c", "a", ""))).containsExactly("c", "a", "b");
        assertThat(sorted(step("a", "", ""), step("b", "", ""), step("c", "b", ""))).containsExactly("a", "c", "b");
    }

    @Test
    void placesBetweenOnlyWhenBeforeTargetLiesBeyondAfterTarget() {
        // x must follow a and precede c; since c lies beyond a, x lands right after a.
        assertThat(sorted(step("a", "", ""), step("b", "", ""), step("c", "", ""), step("x", "c", "a")))
                .containsExactly("a", "x", "b", "c");
        // Here the before target a lies ahead of the after target c, so x is only placed after c.
        assertThat(sorted(step("x", "a", "c"), step("a", "", ""), step("b", "", ""), step("c", "", "")))
                .containsExactly("a", "b", "c", "x");
        // With the after target missing, only "before c" applies, putting x just ahead of c.
        assertThat(sorted(step("a", "", ""), step("b", "", ""), step("c", "", ""), step("x", "c", "missing")))
                .containsExactly("a", "b", "x", "c");
    }

    @Test
    void appendsStepWhoseTargetIsMissingAndMatchesNamesIgnoringCase() {
        // A missing after target sends x to the end.
        assertThat(sorted(step("x", "", "missing"), step("a", "", ""), step("b", "", ""))).containsExactly("a", "b", "x");
        assertThat(sorted(step("a", "", "C"), step("b", "", ""), step("c", "", ""))).containsExactly("b", "c", "a");
    }

    @Test
    void sortsEachTypeOnItsOwn() {
        // log appears in both types under different constraints, and each chain is sorted on its
        // own.
        List<ChainList> sorted = kqChainTool.sort(List.of(chain("login", step("a", "", ""), step("log", "", "")),
                chain("pay", step("check", "", ""), step("log", "check", ""))));
        assertThat(names(sorted.get(0))).containsExactly("a", "log");
        assertThat(names(sorted.get(1))).containsExactly("log", "check");
    }
}
