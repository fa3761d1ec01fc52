package service;

import com.app.model.protocol.bean.RedPacket;

import impl.HttpApi;

/** Payments: there is no payment service in this build, so nothing is paid and the user is told so. */
public class PayCenter {
    private static final PayCenter INSTANCE = new PayCenter();

    public static PayCenter getInstance() {
        return INSTANCE;
    }

    public void sendRedPacket(RedPacket redPacket) {
        com.app.router.AppRouter.getInstance().showMessage(HttpApi.context().getString(k.i.w.i.R.string.pay_unavailable));
    }
}
