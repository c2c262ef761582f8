/*
 * Verifies the signature inside a pay plug-in result. checkSign verifies the text before
 * "&sign_type=" as UTF-8 under SHA1withRSA, using a Base64 X.509 public key, and takes the Base64
 * text between "&sign=\"" and the last quote as the signature.
 */
package unnamed;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * 支付宝插件返回的结果：resultStatus={..};memo={..};result={<订单内容>&sign_type="RSA"&sign="<签名>"}
 */
final class PayResultParser {
	private String payResult;

	PayResultParser(String payResult) {
		this.payResult = payResult;
	}

	// 0：没有要验的内容（未付款的结果），1：签名不对（或缺签名），2：签名用订单公钥（SHA1withRSA）验证通过
	int checkSign(String publicKey) {
		try {
			String content = payResult.substring(payResult.indexOf("result={") + "result={".length(), payResult.lastIndexOf('}'));
			if (content.length() == 0 && payResult.indexOf("resultStatus={9000}") < 0) {
				return 0;
			}
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
			signature.update(content.substring(0, content.indexOf("&sign_type=")).getBytes("UTF-8"));
			// Example: result={a=1&sign_type="RSA"&sign="xyz"} verifies "a=1" against signature
			// text "xyz"; a bad key or a missing marker throws and returns 1.
			String sign = content.substring(content.indexOf("&sign=\"") + "&sign=\"".length(), content.lastIndexOf('"'));
			return signature.verify(Base64.decode(sign, Base64.DEFAULT)) ? 2 : 1;
		} catch (Exception e) {
			return 1;
		}
	}
}
