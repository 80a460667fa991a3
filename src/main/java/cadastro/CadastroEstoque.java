/*
 * Service layer for stock locations that delegates to its own RepositorioEstoque and guards
 * creation against a repeated category.
 */
package cadastro;

import basicas.Estoque;

import java.sql.SQLException;
import java.util.List;

import repositorio.RepositorioEstoque;

public class CadastroEstoque {
	private RepositorioEstoque repEstoque;

	public CadastroEstoque() {
		repEstoque = new RepositorioEstoque();
	}

	/**
	 * Uniqueness is by category only; a duplicate raises a plain Exception with a message, so
	 * callers must catch the generic type.
	 */
	public void cadastrar(String categoria, String local) throws Exception {
		if (repEstoque.existe(categoria))
			throw new Exception("Estoque já cadastrado!");
		else
			repEstoque.cadastrar(categoria, local);
	}

	public List<Estoque> consultaCategoria(String categoria) throws SQLException, ClassNotFoundException {
		return repEstoque.consultaCategoria(categoria);
	}

	public List<Estoque> listarEstoques() throws SQLException, ClassNotFoundException {
		return repEstoque.listarEstoques();
	}
	public List<Estoque> consultaId(int idEstoque) throws ClassNotFoundException, SQLException{
		return repEstoque.consultaId(idEstoque);
	}
	/**
	 * Changes are passed straight through without the duplicate check.
	 */
	public void alterarDados(Estoque aux) throws SQLException, ClassNotFoundException {
		repEstoque.alterarDados(aux);	
	}
}
