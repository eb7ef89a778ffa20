package FenleRen;

/**
 * Receives the pay result string, which may be null when the payment job failed early.
 */
public abstract interface PayCallback
{
	/**
	 * 支付结果 接口
	 * @param result  支付成功或失败 信息
	 */
  public abstract void onFinish(String result);
}
