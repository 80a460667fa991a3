/*
 * Service layer for employees that delegates to its own RepositorioFuncionario for updates,
 * lookups, login and registration. Registration alone adds a rule here: the CPF must not already
 * exist. Every other method passes its arguments and the repository's result or exceptions
 * straight through.
 */
package cadastro;

import basicas.Funcionario;

import excecoes.FuncionarioJaCadastradoException;

import java.io.FileInputStream;
import java.sql.SQLException;
import java.util.List;

import repositorio.RepositorioFuncionario;

public class CadastroFuncionario {
	private RepositorioFuncionario repFuncionario;
	
	public CadastroFuncionario() {
		this.repFuncionario = new RepositorioFuncionario();
	}

	public void alterarDados(Funcionario aux) throws SQLException, ClassNotFoundException {
		repFuncionario.alterarDados(aux);
	}
	
	public List<Funcionario> consultaId(int idFuncionario) throws ClassNotFoundException, SQLException {
		return repFuncionario.consultaId(idFuncionario);
	}

	public List<Funcionario> listarFuncionarios() throws SQLException, ClassNotFoundException {
		return this.repFuncionario.listarFuncionarios();
	}

	public List<Funcionario> consultaNome(String nomeFuncionario) throws SQLException, ClassNotFoundException {
		return this.repFuncionario.consultaNome(nomeFuncionario);
	}

	/**
	 * Returns a list, so callers handle zero or several matches themselves.
	 */
	public List<Funcionario> consultaCPF(String cpfFuncionario) throws ClassNotFoundException, SQLException {
		return this.repFuncionario.consultaCPF(cpfFuncionario);
	}
	/**
	 * Login is decided entirely by the repository from the id and password; this layer adds no
	 * checks and returns whatever Funcionario it yields.
	 */
	public Funcionario fazerLogin(int id,String senha) throws ClassNotFoundException, SQLException {
		return this.repFuncionario.fazerLogin(id,senha);
	}
	/**
	 * Department and supervisor are given by name, not id, and the photo stream is handed on
	 * without being read or closed here.
	 */
	public void cadastrar(String nome, String cpf, String endereco, String dataNascimento, String telefone1,
			String telefone2, String categoria, String turno, int permissao, String senha, String nomeDep, String nomeSupervisor, FileInputStream fotoFuncionario) throws SQLException, ClassNotFoundException, FuncionarioJaCadastradoException {
		
		// An existing CPF raises FuncionarioJaCadastradoException before anything is written, so
		// duplicates never reach the insert.
		if(repFuncionario.existe(cpf))
			throw new FuncionarioJaCadastradoException();
		repFuncionario.cadastrar(nome, cpf, endereco, dataNascimento, telefone1, telefone2,
				categoria, turno, permissao, senha, nomeDep, nomeSupervisor, fotoFuncionario);		
	}
}
