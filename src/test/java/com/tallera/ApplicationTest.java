/*
 * Runs the real entry point with two arguments and checks captured standard output for the sorted
 * login chain banner, the startup line, then each step's printed argument.
 */
package com.tallera;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

@ExtendWith(OutputCaptureExtension.class)
class ApplicationTest {
    @Test
    void startSortsLogsAndRunsLoginChain(CapturedOutput output) {
        Application.main(new String[] {"alice", "secret"});
        // containsSubsequence enforces order, so this pins both the sorted step order and that
        // test99 and test1 print the first argument while test3 and test2 print the second.
        assertThat(output.getOut()).containsSubsequence(
                "Init ChainPlugin [login] test99 => test1 => test3 => test2",
                "Chain support is started.",
                "test99  alice", "test1  alice", "test3  secret", "test2  secret");
    }
}
