package com.selsavex.blossom.construction.statistics;

/**
 * Entry point for statistics reports to the server.
 */
public class StatisticsManager {

    private static final StatisticsManager INSTANCE = new StatisticsManager();

    /**
     * Set while a report is being sent on this thread. StatisticsBean.send reports its own
     * failures here, so a failing send would otherwise call itself without end.
     */
    private final ThreadLocal<Boolean> mSending = new ThreadLocal<>();

    private StatisticsManager() {
    }

    public static StatisticsManager getInstance() {
        return INSTANCE;
    }

    /**
     * Reports a caught exception with its full stack trace as an order exception. An exception
     * raised while sending a report is not reported again.
     */
    public void sendException(Exception e) {
        if (Boolean.TRUE.equals(mSending.get())) {
            return;
        }
        mSending.set(Boolean.TRUE);
        try {
            StatisticsOrderExceptionBean bean = new StatisticsOrderExceptionBean();
            bean.getContentBean().generateExceptionStr(e);
            bean.send();
        } finally {
            mSending.remove();
        }
    }
}
