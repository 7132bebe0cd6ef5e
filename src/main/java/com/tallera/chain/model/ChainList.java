/*
 * Holds one chain type: its name as first spelled and its steps, in sorted order once KqChainTool
 * has run.
 */
package com.tallera.chain.model;

import java.util.List;

public class ChainList {
    private String name;
    private List<ChainModel> chains;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ChainModel> getChains() {
        return chains;
    }

    public void setChains(List<ChainModel> chains) {
        this.chains = chains;
    }
}
