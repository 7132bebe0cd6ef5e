/*
 * Runs steps handed over per thread: setHandlers stores the list in a ThreadLocal, and doHandler,
 * called afterwards on that thread, runs each step in order.
 */
package com.tallera.chain;

import com.tallera.chain.model.ChainModel;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ChainHandler {
    /**
     * The steps handed over by the last setHandlers call on the same thread.
     */
    private final ThreadLocal<List<ChainModel>> handlers = new ThreadLocal<>();

    public void setHandlers(List<ChainModel> handlers) {
        this.handlers.set(handlers);
    }

    public boolean doHandler(Object... params) {
        List<ChainModel> handlers = this.handlers.get();
        if (handlers.isEmpty()) {
            return false;
        }
        for (ChainModel chainModel : handlers) {
            // Each step is built fresh through its no-arg constructor; any failure is ignored and
            // the next step still runs.
            try {
                Class<?> aClass = Class.forName(chainModel.getClassName());
                ChainPlugin chain = (ChainPlugin) aClass.newInstance();
                chain.handler(params);
            } catch (Exception e) {
                //ignore
            }
        }
        return true;
    }
}
