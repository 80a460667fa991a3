/*
 * STAND-IN: substitui o driver JDBC do Oracle, que não se obtém aqui.
 * Liga ao PostgreSQL desta máquina (stubs/banco.sh o instala e carrega stubs/schema.sql) pelo driver
 * do PostgreSQL, e faz valer nele as formas Oracle que os repositórios usam:
 *  - seq_x.nextval vira nextval('seq_x'); TABLE(subconsulta) vira unnest((subconsulta));
 *    alias.ref.atributo vira (alias.ref).atributo;
 *  - executeQuery() de um INSERT ou UPDATE o executa, como o driver do Oracle permite;
 *  - getBlob de uma coluna bytea devolve os seus bytes como Blob;
 *  - parâmetros texto seguem sem tipo (stringtype=unspecified) e datas em dd/mm/yyyy (DateStyle DMY),
 *    como num Oracle de formato de data dd/mm/yyyy.
 * Todo o resto segue para o driver do PostgreSQL.
 * URL: jdbc:oraclestub:postgresql://máquina:porta/banco
 */
package oraclestub;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.rowset.serial.SerialBlob;

public class Driver implements java.sql.Driver {
	private static final String PREFIXO = "jdbc:oraclestub:";
	private static final Pattern SEQUENCIA = Pattern.compile("(\\w+)\\.nextval", Pattern.CASE_INSENSITIVE);
	private static final Pattern REF = Pattern.compile("\\b([A-Za-z_]\\w*\\.[A-Za-z_]\\w*)\\.([A-Za-z_]\\w*)\\b");
	private static final Pattern TABLE = Pattern.compile("\\btable\\s*\\(", Pattern.CASE_INSENSITIVE);

	static {
		try {
			DriverManager.registerDriver(new Driver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url))
			return null;
		Properties props = new Properties();
		props.putAll(info);
		props.setProperty("stringtype", "unspecified");
		props.setProperty("options", "-c DateStyle=ISO,DMY");
		Connection con = DriverManager.getConnection("jdbc:" + url.substring(PREFIXO.length()), props);
		return (Connection) Proxy.newProxyInstance(Driver.class.getClassLoader(), new Class<?>[] { Connection.class },
				(proxy, metodo, args) -> {
					if (metodo.getName().equals("prepareStatement") && args.length == 1) {
						String sql = traduzir((String) args[0]);
						return comando(con.prepareStatement(sql), sql);
					}
					return invocar(metodo, con, args);
				});
	}

	static String traduzir(String sql) {
		sql = SEQUENCIA.matcher(sql).replaceAll("nextval('$1')");
		sql = REF.matcher(sql).replaceAll("($1).$2");
		Matcher m = TABLE.matcher(sql);
		while (m.find()) {
			// fecha o unnest( ... ) no parêntese que fecha o TABLE(
			int nivel = 1, i = m.end();
			while (nivel > 0) {
				char c = sql.charAt(i++);
				nivel += c == '(' ? 1 : c == ')' ? -1 : 0;
			}
			sql = sql.substring(0, m.start()) + "unnest((" + sql.substring(m.end(), i) + ")" + sql.substring(i);
			m = TABLE.matcher(sql);
		}
		return sql;
	}

	private static PreparedStatement comando(PreparedStatement stm, String sql) {
		boolean alteracao = sql.trim().toUpperCase().matches("^(INSERT|UPDATE)\\b[\\s\\S]*");
		return (PreparedStatement) Proxy.newProxyInstance(Driver.class.getClassLoader(),
				new Class<?>[] { PreparedStatement.class }, (proxy, metodo, args) -> {
					if (metodo.getName().equals("executeQuery") && args == null) {
						if (alteracao) {
							stm.executeUpdate();
							return null;
						}
						return resultado(stm.executeQuery());
					}
					return invocar(metodo, stm, args);
				});
	}

	private static ResultSet resultado(ResultSet rs) {
		return (ResultSet) Proxy.newProxyInstance(Driver.class.getClassLoader(), new Class<?>[] { ResultSet.class },
				(proxy, metodo, args) -> {
					if (metodo.getName().equals("getBlob")) {
						byte[] bytes = (byte[]) invocar(ResultSet.class.getMethod("getBytes", metodo.getParameterTypes()), rs, args);
						return bytes == null ? null : new SerialBlob(bytes);
					}
					return invocar(metodo, rs, args);
				});
	}

	private static Object invocar(Method metodo, Object alvo, Object[] args) throws Throwable {
		try {
			return metodo.invoke(alvo, args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}

	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIXO);
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() {
		return Logger.getLogger("oraclestub");
	}
}
