/*
 * Service layer for job roles that delegates to its own RepositorioFuncao, adding only a
 * name-uniqueness guard on creation.
 */
package cadastro;

import basicas.Funcao;

import java.sql.SQLException;
import java.util.List;

import repositorio.RepositorioFuncao;

public class CadastroFuncao{
	private RepositorioFuncao repFuncao;
	
	public CadastroFuncao(){
		repFuncao = new RepositorioFuncao();
	}
	/**
	 * A role whose name already exists is skipped silently; the boxed salario is handed to the
	 * repository as given, null included.
	 */
	public void cadastrar(String nome, Double salario) throws SQLException, ClassNotFoundException{
		if(!repFuncao.existe(nome)){
			repFuncao.cadastrar(nome, salario);
		}
	}
	public List<Funcao> consultaNome(String nomeFuncao) throws SQLException, ClassNotFoundException {
		return repFuncao.consultaNome(nomeFuncao);
	}
	public List<Funcao> listarFuncoes() throws SQLException, ClassNotFoundException{
		return repFuncao.listarFuncoes();
	}
	/**
	 * Lookup by id still returns a list, empty when nothing matches.
	 */
	public List<Funcao> consultaId(int idFuncao) throws ClassNotFoundException, SQLException {
		return repFuncao.consultaId(idFuncao);
	}
	public void alterarDados(Funcao aux) throws SQLException, ClassNotFoundException {
		repFuncao.alterarDados(aux);
	}
}
