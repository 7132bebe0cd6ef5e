/*
 * Orders each chain type's steps by their before and after hints. Steps are visited once in their
 * original order: a step without hints stays put, and a step with a hint is removed and reinserted
 * next to its target, or appended when the target is missing. A later move can shift an earlier
 * target, so a hint holds only at the moment its step is visited. placedNames is instance state
 * that is reset for each type.
 */
package com.tallera.chain;

import com.tallera.chain.model.ChainList;
import com.tallera.chain.model.ChainModel;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class KqChainTool {
    /**
     * Names already placed, reset for each type.
     */
    private List<String> placedNames = null;


    /**
     * 给Chains 排序
     *
     * @param list 需要集合
     * @return 已经排序好的所有type
     */
    public List<ChainList> sort(List<ChainList> list) {
        // A worked order for login steps visited as test1, test2, test3, test99: test1 stays;
        // test2 goes after test3; test3 goes between test1 and test2; test99 goes before test1.
        // The result is test99, test1, test3, test2.
        for (ChainList c : list) {
            placedNames = new ArrayList<>();
            c.setChains(sortChain(c.getChains()));
        }
        return list;
    }


    private List<ChainModel> sortChain(List<ChainModel> cms) {
        List<ChainModel> chainModels = cms;
        // iterate over a copy, the list itself is reordered while sorting
        for (ChainModel cm : new ArrayList<>(cms)) {
            // Skips names already placed in this type, and stops once all its steps are placed.
            if (!placedNames.contains(cm.getName()) && placedNames.size() != chainModels.size()) {
                // A step with neither hint keeps its current position.
                if ("".equals(cm.getAfter()) && "".equals(cm.getBefore())) {
                    placedNames.add(cm.getName());
                } else if ("".equals(cm.getAfter()) && !"".equals(cm.getBefore())) {
                    //Add before
                    placedNames.add(cm.getName());
                    chainModels = addBefore(chainModels, cm);
                } else if (!"".equals(cm.getAfter()) && "".equals(cm.getBefore())) {
                    //Add after
                    placedNames.add(cm.getName());
                    chainModels = addAfter(chainModels, cm);
                } else if (!"".equals(cm.getAfter()) && !"".equals(cm.getBefore())) {
                    //Add between
                    placedNames.add(cm.getName());
                    chainModels = addBetween(chainModels, cm);
                }
            }
        }
        return chainModels;
    }

    /**
     * Removes every step of that name, ignoring case, so duplicates of a name collapse into the
     * one step reinserted.
     */
    private List<ChainModel> removeChain(List<ChainModel> list,String targetName){
        list.removeIf(cm -> cm.getName().equalsIgnoreCase(targetName));
        return list;
    }

    private List<ChainModel> addAfter(List<ChainModel> list, ChainModel cm) {
        String targetName = cm.getAfter();
        List<ChainModel> cmList = removeChain(list,cm.getName());
        // Inserts right after the first matching target, so after=b on [a, b, c] gives [a, b, x,
        // c]; without a target the step goes last.
        int index = getIndex(cmList, targetName);
        if (index > -1) {
            cmList.add(index+1,cm);
        } else {
            cmList.add(cm);
        }
        return cmList;
    }

    private List<ChainModel> addBefore(List<ChainModel> list, ChainModel cm) {
        String targetName = cm.getBefore();
        List<ChainModel> cmList = removeChain(list, cm.getName());
        // Inserts at the target's index, pushing the target right; at index 0 the step is put in
        // front of a new list.
        int index = getIndex(cmList, targetName);
        if (index > -1) {
            if(index == 0){
                List<ChainModel> newList = new ArrayList<>();
                newList.add(cm);
                newList.addAll(cmList);
                return newList;
            }
            cmList.add(index,cm);
        } else {
            cmList.add(cm);
        }
        return cmList;
    }

    private List<ChainModel> addBetween(List<ChainModel> list, ChainModel cm) {
        String beforeTargetName = cm.getBefore();
        String afterTargetName = cm.getAfter();
        List<ChainModel> cmList = removeChain(list, cm.getName());
        int before = getIndex(cmList, beforeTargetName);
        int after = getIndex(cmList, afterTargetName);
        // When both targets are found, the step lands just after the after target only if the
        // before target lies further right; [a, b] with after=a and before=b gives [a, x, b].
        // Otherwise the step goes last.
        if(before > -1 && after > -1){
            if(before > after){
                cmList.add(after + 1,cm);
            }else{
                //ignore
                cmList.add(cm);
            }
        }else if(before > -1){
            // Only the before target exists, so placement follows addBefore.
            if(before == 0){
                List<ChainModel> newList = new ArrayList<>();
                newList.add(cm);
                newList.addAll(cmList);
                return newList;
            }
            cmList.add(before,cm);
        }else if(after > -1){
            cmList.add(after + 1,cm);
        }else{
            cmList.add(cm);
        }
        return cmList;
    }


    /**
     * Returns the first case-insensitive match, or -1 when there is none.
     */
    private int getIndex(List<ChainModel> list, String targetName) {
        int result = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equalsIgnoreCase(targetName)) {
                result = i;
                break;
            }
        }
        return result;
    }


}
