/*
 * Builds the chains once the Spring context is refreshed: each bean carrying KqChain is grouped by
 * its type into a ChainList, each group is ordered by KqChainTool, and the resulting order is
 * logged. doHandler later looks up a group by type, hands its steps to ChainHandler for the
 * current thread and runs them with the caller's parameters. chainList is filled only by
 * onApplicationEvent, so before the first refresh every doHandler call returns false.
 */
package com.tallera.chain;

import com.tallera.chain.model.ChainList;
import com.tallera.chain.model.ChainModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.stereotype.Component;

@Component
public class KqChainFactory implements ApplicationListener<ContextRefreshedEvent> {
    private static final Logger logger = LoggerFactory.getLogger(KqChainFactory.class);
    /**
     * Holds one entry per type; types are compared case-insensitively throughout this class.
     */
    private List<ChainList> chainList = new ArrayList<>();

    @Autowired
    private ChainHandler chainHandler;
    @Autowired
    private KqChainTool kqChainTool;


    /**
     * 具体执行
     *
     * @param type   type
     * @param params 参数
     */
    public boolean doHandler(String type, Object... params) {
        logger.debug("Do chain [{}]", type);
        ChainList chains = getChainListByType(type);
        if (chains == null) {
            return false;
        }
        // Hands over the sorted list itself, not a copy; ChainHandler keeps it for this thread
        // until its next call.
        chainHandler.setHandlers(chains.getChains());
        // False only when the type has no steps; step failures do not change the result.
        return chainHandler.doHandler(params);
    }


    /**
     * Matching ignores case, so "LOGIN" finds the login group; returns null when there is no
     * match.
     */
    private ChainList getChainListByType(String type) {
        for (ChainList c : chainList) {
            if (c.getName().equalsIgnoreCase(type)) {
                return c;
            }
        }
        return null;
    }


    @Override
    public void onApplicationEvent(ContextRefreshedEvent event) {
        ApplicationContext applicationContext = event.getApplicationContext();
        Map<String, Object> chainBeans = applicationContext.getBeansWithAnnotation(KqChain.class);
        for (String key : chainBeans.keySet()) {
            addChainList(chainBeans.get(key));
        }
        // sort reorders each group in place and returns the same list, so chainList itself ends up
        // sorted.
        List<ChainList> newChains = kqChainTool.sort(chainList);
        for (ChainList newChain : newChains) {
            StringBuffer sb = new StringBuffer();
            List<ChainModel> cms = newChain.getChains();
            for (int q = 0; q < cms.size(); q++) {
                // The separator goes only between names, so steps a, b and c log as "a => b => c".
                sb.append(cms.get(q).getName()).append(q < cms.size()-1 ? " => " : "");
            }
            logger.debug("Init ChainPlugin [{}] {}", newChain.getName(),sb);
        }
    }

    private void addChainList(Object bean) {
        String type = bean.getClass().getAnnotation(KqChain.class).type();
        // The first bean of a type creates its group, named with that bean's spelling of the type;
        // Login and login then share one group.
        if (!existChainType(type)) {
            ChainList c = new ChainList();
            c.setName(type);
            c.setChains(new ArrayList<>());
            chainList.add(c);
        }
        addChainList(type, bean);
    }

    private void addChainList(String type, Object bean) {
        for (ChainList c : chainList) {
            if (c.getName().equalsIgnoreCase(type)) {
                ChainModel cm = new ChainModel();
                cm.setName(bean.getClass().getAnnotation(KqChain.class).name());
                // The class name is what ChainHandler later loads and instantiates.
                cm.setClassName(bean.getClass().getName());
                cm.setBefore(bean.getClass().getAnnotation(KqChain.class).before());
                cm.setAfter(bean.getClass().getAnnotation(KqChain.class).after());
                c.getChains().add(cm);
            }
        }
    }

    private boolean existChainType(String type) {
        for (ChainList c : chainList) {
            if (c.getName().equalsIgnoreCase(type)) {
                return true;
            }
        }
        return false;
    }


}
