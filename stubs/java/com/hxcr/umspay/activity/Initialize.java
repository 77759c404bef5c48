/*
 * Stand-in for the umspay (China UnionPay "swipe pay") plug-in's entry activity,
 * com.hxcr.umspay.activity.Initialize, which can't be had here. It takes the pay order ("xml")
 * and answers unpaid: RESULT_CANCELED, and for the secure-pay form the answer text of an
 * unfinished payment. Only a test's own call may set another answer.
 */
package com.hxcr.umspay.activity;

import android.app.Activity;
import android.os.Bundle;

public class Initialize extends Activity
{
    /** The answer to every payment; a test may set a paid one. */
    public static String answer = "resultStatus={6001};memo={unpaid};result={}";

    /** The answer of the secure-pay form to an order. */
    public static String pay(String order)
    {
        return answer;
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setResult(answer.contains("{9000}") ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
