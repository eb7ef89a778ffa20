/*
 * Pool job that sends one URL through StatsReporter.sendUrl with a client from
 * ViewUtils.createHttpClient; empty URLs are skipped and exceptions are only printed.
 */
package FenleRen;

import com.baidu.music.manager.Job;
import com.baidu.utils.TextUtil;

final class SendUrlJob extends Job
{
	private final String url;

	SendUrlJob(String url)
	{
		this.url = url;
	}

	@Override
	protected final void run()
	{
		if (!TextUtil.isEmpty(url))
		{
			try {
				StatsReporter.sendUrl(ViewUtils.createHttpClient(), url);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
