/*
 * Reads and writes employee records over JDBC: each public method takes the connection from the
 * Fachada singleton, prepares statement text held in Consultas and ends with fecharConexao. The
 * name, id and CPF lookups, the listing and existe pass a main query plus four per-employee
 * statements to getList, which builds one Funcionario per row and closes the connection itself.
 * Passwords are stored as a Base64 salt and a PBKDF2 hash joined by a colon; cifrar makes that
 * form and fazerLogin recomputes it to compare.
 */
package repositorio;

import basicas.Departamento;
import basicas.Funcao;
import basicas.Funcionario;

import fachada.Fachada;

import java.io.FileInputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.swing.ImageIcon;

import util.Consultas;

public class RepositorioFuncionario {
	public void cadastrar(String nome, String cpf, String endereco, String dataNascimento, String telefone1,
			String telefone2, String funcao, String turno, int permissao, String senha, String departamento,
			String supervisor, FileInputStream foto ) throws SQLException, ClassNotFoundException{
		// Text fields are upper-cased before binding and dataNascimento is bound as given, so a
		// null String argument other than foto fails with NullPointerException at toUpperCase
		// before the statement runs.
		Connection con = Fachada.getInstance().getConexao();
		PreparedStatement stm = con.prepareStatement(Consultas.cadastrarFuncionario);
		stm.setString(1, nome.toUpperCase());
		stm.setString(2, cpf.toUpperCase());
		stm.setString(3,dataNascimento);
		stm.setString(4, turno.toUpperCase());
		stm.setInt(5, permissao);
		// A fresh random salt is drawn here, so the same password registered twice is stored as
		// two different strings.
		stm.setString(6, cifrar(senha));
		stm.setBinaryStream(7, foto);
		stm.setString(8,departamento.toUpperCase());
		stm.setString(9, funcao.toUpperCase());
		stm.setString(10,telefone1.toUpperCase());
		stm.setString(11, telefone2.toUpperCase());
		stm.setString(12, supervisor.toUpperCase());
		stm.executeQuery();
		Fachada.getInstance().fecharConexao();
	}
	/**
	 * Returns the first employee with this id when the password matches, else null. The stored
	 * string is split at ':' and its first part decoded to reuse the salt: a stored "S:H" is
	 * compared with cifrar(senha, decode(S)), which gives "S:H2" and matches only when H2 equals
	 * H. MessageDigest.isEqual compares the whole byte arrays rather than stopping at the first
	 * difference.
	 */
	public Funcionario fazerLogin(int id, String senha) throws ClassNotFoundException, SQLException{
		Funcionario retorno = null;
		List<Funcionario> func = consultaId(id);
		if(func.size()> 0)
			if(MessageDigest.isEqual(func.get(0).getSenha().getBytes(),
					cifrar(senha, Base64.getDecoder().decode(func.get(0).getSenha().split(":")[0])).getBytes()))
				retorno = func.get(0);
		return retorno;
	}
	// a senha se guarda cifrada (PBKDF2 com sal aleatório), como "sal:hash" em Base64
	private static String cifrar(String senha, byte[] sal) {
		try {
			// The hash uses 210000 iterations and a 256-bit key. Its output depends only on senha
			// and sal, which lets fazerLogin reproduce a stored value from its salt, and changing
			// either number stops every stored password from matching.
			byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
					.generateSecret(new PBEKeySpec(senha.toCharArray(), sal, 210000, 256)).getEncoded();
			return Base64.getEncoder().encodeToString(sal) + ":" + Base64.getEncoder().encodeToString(hash);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}
	private static String cifrar(String senha) {
		// A 16-byte salt comes from SecureRandom; the two-argument overload does the hashing.
		byte[] sal = new byte[16];
		new SecureRandom().nextBytes(sal);
		return cifrar(senha, sal);
	}
	/**
	 * True when the CPF query returns any row, with the CPF upper-cased as cadastrar stores it;
	 * getList still runs the four child statements for each matching row.
	 */
	public boolean existe(String cpf) throws ClassNotFoundException, SQLException{
		Connection conexao = Fachada.getInstance().getConexao();
		PreparedStatement stm = conexao.prepareStatement(Consultas.consultaFuncionarioCPF);
		stm.setString(1, cpf.toUpperCase());
		PreparedStatement stmDept = conexao.prepareStatement(Consultas.consultaDepartamentoFuncionarioID);
		PreparedStatement stmFuncao = conexao.prepareStatement(Consultas.consultaFuncaoFuncionarioID);
		PreparedStatement stmTelefone = conexao.prepareStatement(Consultas.consultaTelefoneFuncionarioID);
		PreparedStatement stmSupervisor = conexao.prepareStatement(Consultas.consultaSupervisorFuncionarioID);

		if(getList(stm,stmDept,stmFuncao,stmTelefone,stmSupervisor).size() > 0)
			return true;
		else
			return false;
	}
	public List<Funcionario> consultaNome(String nome) throws SQLException, ClassNotFoundException {
		Connection conexao = Fachada.getInstance().getConexao();
		PreparedStatement stm = conexao.prepareStatement(Consultas.consultaFuncionarioNome);
		stm.setString(1, nome.toUpperCase());
		PreparedStatement stmDept = conexao.prepareStatement(Consultas.consultaDepartamentoFuncionarioID);
		PreparedStatement stmFuncao = conexao.prepareStatement(Consultas.consultaFuncaoFuncionarioID);
		PreparedStatement stmTelefone = conexao.prepareStatement(Consultas.consultaTelefoneFuncionarioID);
		PreparedStatement stmSupervisor = conexao.prepareStatement(Consultas.consultaSupervisorFuncionarioID);

		return getList(stm,stmDept,stmFuncao,stmTelefone,stmSupervisor);
	}
	/**
	 * A list is returned for an id; fazerLogin uses only its first element.
	 */
	public List<Funcionario> consultaId(int id) throws ClassNotFoundException, SQLException {
		Connection conexao = Fachada.getInstance().getConexao();
		PreparedStatement stm = conexao.prepareStatement(Consultas.consultaFuncionarioID);
		stm.setInt(1, id);
		PreparedStatement stmDept = conexao.prepareStatement(Consultas.consultaDepartamentoFuncionarioID);
		PreparedStatement stmFuncao = conexao.prepareStatement(Consultas.consultaFuncaoFuncionarioID);
		PreparedStatement stmTelefone = conexao.prepareStatement(Consultas.consultaTelefoneFuncionarioID);
		PreparedStatement stmSupervisor = conexao.prepareStatement(Consultas.consultaSupervisorFuncionarioID);

		return getList(stm,stmDept,stmFuncao,stmTelefone,stmSupervisor);
	}

	/**
	 * Unlike existe, the CPF is bound as given, without upper-casing.
	 */
	public List<Funcionario> consultaCPF(String cpf) throws ClassNotFoundException, SQLException {
		Connection conexao = Fachada.getInstance().getConexao();
		PreparedStatement stm = conexao.prepareStatement(Consultas.consultaFuncionarioCPF);
		stm.setString(1, cpf);
		PreparedStatement stmDept = conexao.prepareStatement(Consultas.consultaDepartamentoFuncionarioID);
		PreparedStatement stmFuncao = conexao.prepareStatement(Consultas.consultaFuncaoFuncionarioID);
		PreparedStatement stmTelefone = conexao.prepareStatement(Consultas.consultaTelefoneFuncionarioID);
		PreparedStatement stmSupervisor = conexao.prepareStatement(Consultas.consultaSupervisorFuncionarioID);

		return getList(stm,stmDept,stmFuncao,stmTelefone,stmSupervisor);

	}

	
	public List<Funcionario> listarFuncionarios() throws SQLException, ClassNotFoundException {
		Connection conexao = Fachada.getInstance().getConexao();
		PreparedStatement stm = conexao.prepareStatement(Consultas.listarFuncionarios);
		PreparedStatement stmDept = conexao.prepareStatement(Consultas.consultaDepartamentoFuncionarioID);
		PreparedStatement stmFuncao = conexao.prepareStatement(Consultas.consultaFuncaoFuncionarioID);
		PreparedStatement stmTelefone = conexao.prepareStatement(Consultas.consultaTelefoneFuncionarioID);
		PreparedStatement stmSupervisor = conexao.prepareStatement(Consultas.consultaSupervisorFuncionarioID);

		return getList(stm,stmDept,stmFuncao,stmTelefone,stmSupervisor);
	}


	/**
	 * Runs stm and, for each row, binds its ID_FUNCIONARIO to each of the four child statements
	 * before reading them; department and function are null when their query returns no row.
	 * Fachada's connection is closed only after every row has been read.
	 */
	public List<Funcionario> getList(PreparedStatement stm,PreparedStatement stmDept,PreparedStatement stmFuncao,
			PreparedStatement stmTelefone,PreparedStatement stmSupervisor ) 
			throws SQLException {
		List<Funcionario> retorno = new ArrayList<Funcionario>();
		ResultSet rs = stm.executeQuery();
		while(rs.next()) {
			stmDept.setInt(1,rs.getInt("ID_FUNCIONARIO"));
			ResultSet rsDept = stmDept.executeQuery();
			stmFuncao.setInt(1,rs.getInt("ID_FUNCIONARIO"));
			ResultSet rsFunc = stmFuncao.executeQuery();
			stmTelefone.setInt(1,rs.getInt("ID_FUNCIONARIO"));
			ResultSet rsTelefone = stmTelefone.executeQuery();
			stmSupervisor.setInt(1,rs.getInt("ID_FUNCIONARIO"));
			ResultSet rsSupervisor = stmSupervisor.executeQuery();
			ImageIcon imageIcon = null;
			Blob blob = rs.getBlob("FOTO");
			// Blob positions start at 1, so this reads the whole photo; its long length is
			// narrowed to int.
			if (blob != null)
				imageIcon = new ImageIcon(blob.getBytes(1, (int) blob.length()));
			Departamento dep;
			if(rsDept.next())
				dep = new Departamento(rsDept.getInt("ID_DEPT"), rsDept.getString("NOME_DEPT"));
			else dep = null;
			Funcao funcao;
			if(rsFunc.next())
				funcao = new Funcao(rsFunc.getInt("ID_FUNCAO"), rsFunc.getString("NOME_FUNCAO"),rsFunc.getDouble("SALARIO_FUNCAO")); 
			else funcao =null;
			Funcionario supervisor;
			// A supervisor row whose NOME is null also leaves supervisor null.
			if(rsSupervisor.next() && rsSupervisor.getString("NOME") != null)
				supervisor = new Funcionario(rsSupervisor.getInt("IDPESSOA"),
					rsSupervisor.getString("NOME"), rsSupervisor.getString("CPF"));
			else supervisor = null;
			String telefone1 = null;
			String telefone2 = null;
			// Only the first two phone rows are read, in the order returned; with one row
			// telefone2 stays null and any third row is ignored.
			if(rsTelefone.next())
				telefone1 = rsTelefone.getString(1);
			if(rsTelefone.next())
				telefone2 = rsTelefone.getString(1);
			
			Funcionario funcionario = new Funcionario(rs.getInt("IDPESSOA"),rs.getString("NOME"),
					rs.getString("CPF"), rs.getDate("DATA_NASCIMENTO").toString(), rs.getInt("ID_FUNCIONARIO"),
					rs.getString("TURNO"), rs.getInt("PERMISSAO"),rs.getString("SENHA"),imageIcon,dep,funcao,telefone1,telefone2,supervisor);
			retorno.add(funcionario);
		}		
		Fachada.getInstance().fecharConexao();
		return retorno;
	}
	/**
	 * Binds the same fields as cadastrar, with the employee id selecting the row in parameter 13.
	 * Parameter 7 gets a newly salted hash of getSenha on each call, so the stored string changes
	 * even when the password does not.
	 */
	public void alterarDados(Funcionario funcionario) throws SQLException, ClassNotFoundException {
		Connection conexao = Fachada.getInstance().getConexao();
		PreparedStatement stm = conexao.prepareStatement(Consultas.alterarFuncionario);
		stm.setString(1, funcionario.getNome().toUpperCase());
		stm.setString(2, funcionario.getCpf().toUpperCase());
		stm.setString(3, funcionario.getDataNascimento());
		stm.setString(4, funcionario.getTurno().toUpperCase());
		stm.setInt(5, funcionario.getPermissao());
		stm.setString(6, funcionario.getSenha());
		stm.setString(7, cifrar(funcionario.getSenha()));
		stm.setString(8, funcionario.getDepartamento().getNome().toUpperCase());
		stm.setString(9, funcionario.getFuncao().getNome().toUpperCase());
		stm.setString(10, funcionario.getTelefone(0).toUpperCase());
		stm.setString(11, funcionario.getTelefone(1).toUpperCase());
		// A null supervisor binds SQL null instead of being dereferenced; department, function and
		// both phones have no such guard and must be non-null.
		stm.setString(12, funcionario.getSupervisor() == null ? null : funcionario.getSupervisor().getNome().toUpperCase());
		stm.setInt(13, funcionario.getId());
		stm.executeQuery();
		Fachada.getInstance().fecharConexao();
	}
}
