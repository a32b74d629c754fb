package com.pelvador.pt.manager;

/**
 * Whether an ABC bank payment is under way; AgentWebActivity then reads the bank's result on resume.
 */
public class BankPayManager {

    public static boolean isABCPay = false;
}
