// Stand-in for the Alipay security SDK's report uploader: sends reports through the RPC service it is given.
package security;

import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public final class SecurityReporter {
    public static DataReportResult lastResult;
    public final DataReportService rpcService;

    public SecurityReporter(DataReportService rpcService) {
        this.rpcService = rpcService;
    }
}
